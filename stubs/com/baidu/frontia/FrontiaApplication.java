// Stand-in for the cloud SDK's Application base class, which can't be had here: a plain
// Application, so that LoginState extends it as the app's Application class.
package com.baidu.frontia;

import android.app.Application;

public class FrontiaApplication extends Application {
}
