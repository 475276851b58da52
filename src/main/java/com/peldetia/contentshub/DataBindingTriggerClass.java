/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.peldetia.contentshub;

public class DataBindingTriggerClass {}
