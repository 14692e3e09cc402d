/*
 * Empty package-private class with no fields or methods.
 */
package org.garrorio.app.control.fragment2;

class Placeholder {
}
