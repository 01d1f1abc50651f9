/*
 * Shows a short, vertically centred toast with a custom layout: a success or fail icon chosen by
 * the boolean, and a message given as a string resource id or as text. Each full constructor
 * builds the toast and shows it at once, so creating the object is its whole use. The context must
 * be an Activity, because it is cast to get the layout inflater.
 */
package com.pellavia.kj.customwidget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pellavia.kj.R;

public class CustomToast
{
     /**
      * Builds nothing and shows nothing.
      */
     public CustomToast(Context context)
     {
		
	 }
     
     public CustomToast(Context context, boolean successOrFail, int resId)
     {
	      LayoutInflater inflater = ((Activity) context).getLayoutInflater();
	      View toast = inflater.inflate(R.layout.custom_toast, null);
	      ImageView statusImg = (ImageView) toast.findViewById(R.id.statusimg);
	      
	      if(successOrFail == true){
	    	  statusImg.setImageResource(R.drawable.success);
	      }else{
	    	  statusImg.setImageResource(R.drawable.fail);
	      }
	      
		  TextView textView = (TextView) toast.findViewById(R.id.statustext);
		  // In this overload resId is read as a string resource id, not as text.
		  textView.setText(resId);
		  
		  Toast appToast = new Toast(context);
		  appToast.setDuration(Toast.LENGTH_SHORT);
		  // CENTER_VERTICAL with zero offsets places the toast in the middle of the screen height.
		  appToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
	
		  appToast.setView(toast);
		  appToast.show();
     }
     
     public CustomToast(Context context, boolean successOrFail, String resString)
     {
	      LayoutInflater inflater = ((Activity) context).getLayoutInflater();
	      View toast = inflater.inflate(R.layout.custom_toast, null);
	      ImageView statusImg = (ImageView) toast.findViewById(R.id.statusimg);
	      
	      if(successOrFail == true){
	    	  statusImg.setImageResource(R.drawable.success);
	      }else{
	    	  statusImg.setImageResource(R.drawable.fail);
	      }
	      
		  TextView textView = (TextView) toast.findViewById(R.id.statustext);
		  textView.setText(resString);
		  
		  Toast appToast = new Toast(context);
		  appToast.setDuration(Toast.LENGTH_SHORT);
		  appToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		  appToast.setView(toast);
		  appToast.show();
     }
}
