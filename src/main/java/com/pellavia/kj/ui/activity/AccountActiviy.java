/*
 * Shows the signed-in account from SessionManager in a one-row list-item layout, with the nickname
 * as title and the phone number and score as the detail line.
 */
package com.pellavia.kj.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.pellavia.android.annotation.InjectView;
import com.pellavia.android.common.User;
import com.pellavia.kj.R;
import com.pellavia.kj.cache.SessionManager;

public class AccountActiviy extends BaseActivity {

    @InjectView(id = R.id.tv_item_title)
    TextView nicknameText;
    @InjectView(id = R.id.tv_item_detail)
    TextView detailText;

    @Override
    protected int getLayoutResId() {
        return R.layout.list_item;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, which fills the injected TextViews; before that call
        // they are null.
        User account = SessionManager.getInstance().getAccount();
        nicknameText.setText(account.getNickname());
        detailText.setText("手机 " + account.getUsername() + "  积分 " + account.getScore());
    }
}
