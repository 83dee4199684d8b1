/*
 * Shows a dialog titled "select" that lists the given strings as single choices with nSelect
 * pre-checked. A tap passes the whole array and the tapped index to the optional listener.
 */
package com.utils.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class BaseAlertDialog {

	public interface AlertDlgListen{
		public void onClick(String provice[],int n);
	}
	
	public static void show(Context ctx,final String provice[],int nSelect,final AlertDlgListen listen ){
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(ctx);
		localBuilder.setTitle("select");
		localBuilder.setSingleChoiceItems(provice, nSelect, new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface paramDialogInterface, int paramInt) {
	    			if(listen!=null)
	    				listen.onClick(provice,paramInt);
	                // Dismissing on each tap makes a single tap both choose an item and close the
	                // dialog.
	                paramDialogInterface.dismiss();
	            }
	        }	
					
		);
		
		localBuilder.create().show();
	}
}
