package com.alsavo.user.ecity;

import com.and.yzy.frame.base.BaseApplication;
import com.and.yzy.frame.util.RetrofitUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;

/**
 * The application: keeps its context for the framework (BaseApplication) and sets up Fresco, which every
 * SimpleDraweeView needs before it inflates. Fresco fetches pictures over the app's own OkHttp client, so the
 * SERVER_URL setting reaches them too.
 */
public class App extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this, OkHttpImagePipelineConfigFactory.newBuilder(this, RetrofitUtils.getClient()).build());
    }
}
