/*
 * Declares an empty package-private class with no fields or methods.
 */
package mapp.eUSJ54pc5x.animetvlux.common.view;

class CommonView {
}
