// Stands in for the network error type of the maker's HTTP library: a request that got no usable answer.
package e.a.a;

public class a_2 extends Exception {
	public a_2(String message) {
		super(message);
	}
}
