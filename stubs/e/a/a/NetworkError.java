// Stands in for the network error type of the maker's HTTP library: a request that got no usable answer.
package e.a.a;

public class NetworkError extends Exception {
	public NetworkError(String message) {
		super(message);
	}
}
