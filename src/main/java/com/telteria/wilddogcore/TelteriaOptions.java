package com.telteria.wilddogcore;

/**
 * The options an app creates and hands to TelteriaApp.initializeApp
 */
public class TelteriaOptions {
}
