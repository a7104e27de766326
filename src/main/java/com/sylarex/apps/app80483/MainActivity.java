/*
 * Activity that adds nothing of its own, inheriting all behavior from Capacitor's BridgeActivity.
 */
package com.sylarex.apps.app80483;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
}
