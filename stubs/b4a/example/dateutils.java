// Stand-in for the library b4a.example.dateutils: the modules only declare this type.
package b4a.example;

/**
 * Empty here, unlike the library's dateutils, which has date functions.
 */
public class dateutils {
}
