// Stand-in for the TopOn splash dismiss info: never made here, as no ad is shown.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
