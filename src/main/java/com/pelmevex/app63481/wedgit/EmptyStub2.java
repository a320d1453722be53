/*
 * Declares a final class with no fields, constructors or methods.
 */
package com.pelmevex.app63481.wedgit;

public final class EmptyStub2 {
}
