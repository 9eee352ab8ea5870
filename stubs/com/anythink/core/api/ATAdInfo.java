// Stand-in for TopOn's ad info (the ad service is not rebuilt).
package com.anythink.core.api;

/**
 * It holds no fields here, unlike TopOn's ad info, which describes the shown ad.
 */
public class ATAdInfo {
}
