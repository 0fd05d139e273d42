/*
 * An empty package-private class that declares no fields, methods or constructors.
 */
package com.norvelor.Common.Widget;

class ViewPagerConstants {
}
