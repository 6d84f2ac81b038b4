// Stand-in for the toolkit's runtime (anywheresoftware.b4a): own code written from the app's calls.
package anywheresoftware.b4a.samples.httputils2;

/** The service that runs the requests in the toolkit; here httpjob runs them itself. */
public class httputils2service {
}
