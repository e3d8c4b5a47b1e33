// Stand-in for the TopOn ad SDK's download confirmation info: never made here, as no ad is filled.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
