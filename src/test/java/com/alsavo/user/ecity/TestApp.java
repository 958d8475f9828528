package com.alsavo.user.ecity;

import com.and.yzy.frame.util.RetrofitUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.soloader.SoLoader;

/**
 * The application Robolectric starts in tests ("Test" + the manifest's App): the host JVM has no native
 * libraries for Fresco, so it runs with native code off, over the same OkHttp client as the app.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
        Fresco.shutDown();
        Fresco.initialize(this, OkHttpImagePipelineConfigFactory.newBuilder(this, RetrofitUtils.getClient())
                .experiment().setNativeCodeDisabled(true).build());
    }
}
