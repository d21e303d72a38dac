package ui;

/**
 * A view binding: an object holding the views of one inflated layout, made by the layout's bind
 * function.
 */
public interface Widget {
}
