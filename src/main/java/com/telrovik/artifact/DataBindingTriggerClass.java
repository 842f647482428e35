/*
 * Empty public class; the annotation silences unused warnings for it.
 */
package com.telrovik.artifact;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
