package com.rensatec.fakemessenger;

import android.app.Application;

import app.di.AppComponent;

import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.google.GoogleEmojiProvider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * The application: builds the root component, which hands it the injector each activity is
 * injected from, and installs the emoji provider the emoji views need.
 */
public class BaseApplication extends Application implements HasAndroidInjector {
    public DispatchingAndroidInjector<Object> injector;

    @Override
    public void onCreate() {
        super.onCreate();
        new AppComponent(this, null).inject(this);
        EmojiManager.install(new GoogleEmojiProvider());
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }
}
