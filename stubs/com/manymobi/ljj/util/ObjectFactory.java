// Stand-in for the maker's library com.manymobi.ljj, which no registry serves; written from the app's calls.
package com.manymobi.ljj.util;

/**
 * The object factory under this name: the same static methods.
 */
public class ObjectFactory extends com.manymobi.ljj.factory.ObjectFactory {

    private ObjectFactory() {
    }
}
