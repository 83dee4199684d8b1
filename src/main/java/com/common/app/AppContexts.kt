package com.common.app

import android.content.Context
import app.env.AppEnv

/** The application's context, for code that has none at hand. */
fun getContext(): Context = AppEnv.getAppContext()
