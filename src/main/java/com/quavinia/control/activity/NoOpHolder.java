/*
 * Public class with no fields or methods.
 */
package com.quavinia.control.activity;

public class NoOpHolder {
}
