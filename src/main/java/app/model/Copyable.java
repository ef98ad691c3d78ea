/*
 * Declares copy, which returns a Copyable duplicate of the object.
 */
package app.model;

public interface Copyable {
    Copyable copy();
}
