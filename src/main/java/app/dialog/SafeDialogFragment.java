/*
 * A DialogFragment whose dismiss prints any exception instead of throwing it, and whose show adds
 * the fragment through a transaction committed with state loss allowed.
 */
package app.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/**
 * 安全的DialogFragment，避免使用时崩溃
 */
public class SafeDialogFragment extends DialogFragment{
	
	public SafeDialogFragment(){
		super();
	}
	
	@Override
	public void dismiss() {
		try {
			super.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void show(FragmentManager manager, String tag) {
		try {
			Constructor<DialogFragment> constructor = DialogFragment.class.getConstructor();
			DialogFragment fragment = constructor.newInstance();
			Field field = DialogFragment.class.getDeclaredField(" mDismissed");
			field.setAccessible(true);
			field.set(fragment, false);
			
			field = DialogFragment.class.getDeclaredField("mShownByMe");
			field.setAccessible(true);
			field.set(fragment, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		FragmentTransaction ft = manager.beginTransaction();
		ft.add(this, tag);
		// Allowing state loss lets the add go through even after the host has saved its state.
		ft.commitAllowingStateLoss();
		
	}
}
