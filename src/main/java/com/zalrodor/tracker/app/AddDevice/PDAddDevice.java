/*
 * Declares a type in this package that has no fields or methods.
 */
package com.zalrodor.tracker.app.AddDevice;

public class PDAddDevice {
}
