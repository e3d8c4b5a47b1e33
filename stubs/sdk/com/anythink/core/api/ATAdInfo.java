// Stand-in for the TopOn ad SDK's ad info: never made here, as no ad is filled.
package com.anythink.core.api;

public class ATAdInfo {
}
