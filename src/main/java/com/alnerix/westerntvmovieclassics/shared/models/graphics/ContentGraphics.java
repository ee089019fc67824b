/*
 * Empty model class with no fields or methods, so it carries no data.
 */
package com.alnerix.westerntvmovieclassics.shared.models.graphics;

public class ContentGraphics {
}
