/*
 * Launches the app as a Capacitor bridge activity hosting its web content.
 */
package com.solretix.secretnotes;

import com.getcapacitor.BridgeActivity;

/**
 * The empty body leaves all behavior to BridgeActivity.
 */
public class MainActivity extends BridgeActivity {}
