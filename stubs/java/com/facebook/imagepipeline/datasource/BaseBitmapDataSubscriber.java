// Stand-in for Fresco's BaseBitmapDataSubscriber: receives a DataSource's bitmap or its failure.
package com.facebook.imagepipeline.datasource;

import android.graphics.Bitmap;

import com.facebook.datasource.DataSource;

public abstract class BaseBitmapDataSubscriber {
    public abstract void onNewResultImpl(Bitmap bitmap);

    public abstract void onFailureImpl(DataSource dataSource);
}
