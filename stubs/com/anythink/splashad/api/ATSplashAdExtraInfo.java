// Stand-in for the TopOn ad SDK (not served by any registry): only the members this project calls. Nothing is fetched.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
