/*
 * Common base for the app's screens. On create it records the activity in ActivityStack, inflates
 * the subclass layout, wraps the action bar and then fills every field marked @InjectView with the
 * view of that id; on destroy the stack entry is removed. Subclasses must call super.onCreate
 * before touching injected fields.
 */
package com.pellavia.kj.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.pellavia.android.annotation.InjectView;
import com.pellavia.android.common.AppConfig;
import com.pellavia.android.common.UniApplication;
import com.pellavia.kj.customwidget.AppActionBar;
import com.pellavia.kj.customwidget.CustomToast;
import com.pellavia.kj.util.ActivityStack;

import java.lang.reflect.Field;

public abstract class BaseActivity extends FragmentActivity {

    protected Context context;
    protected Context appContext;
    protected AppActionBar actionBar;
    protected AppConfig prefs;

    protected abstract int getLayoutResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        appContext = getApplicationContext();
        prefs = UniApplication.getInstance().getConfig();
        ActivityStack.getInstance().add(this);
        // The layout must be set before injection, or findViewById has nothing to search.
        setContentView(getLayoutResId());
        actionBar = new AppActionBar(getActionBar());
        // Walks from the runtime class up to, but not including, BaseActivity, so fields declared
        // in an intermediate class, such as RegisterActivity's fields used by
        // ForgetPasswordActivity, are injected too.
        for (Class<?> type = getClass(); type != BaseActivity.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                InjectView inject = field.getAnnotation(InjectView.class);
                if (inject != null) {
                    try {
                        // The injected fields are package-private, so access is opened before
                        // setting them.
                        field.setAccessible(true);
                        // findViewById returns null for an id missing from the layout, and the
                        // field is then left null.
                        field.set(this, findViewById(inject.id()));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().remove(this);
        super.onDestroy();
    }

    public void showToast(boolean success, int resId) {
        new CustomToast(this, success, resId);
    }
}
