/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.alnerix.westerntvmovieclassics;

public class DataBindingTriggerClass {
}
