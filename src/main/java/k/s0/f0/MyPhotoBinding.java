package k.s0.f0;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.quavadex.ui.fragment.MyPhotoFragment;

import k.u0.j.PhotoViewModel;
import tv.fenlenia.jiaoyou.R;

/** The data binding of fragment_my_photo: the wall's page with its view model and fragment. */
public class MyPhotoBinding extends ViewDataBinding {
    private PhotoViewModel viewModel;
    private MyPhotoFragment fragment;

    public MyPhotoBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    public static MyPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new MyPhotoBinding(null, inflater.inflate(R.layout.fragment_my_photo, parent, attachToParent));
    }

    public void setViewModel(PhotoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setFragment(MyPhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
