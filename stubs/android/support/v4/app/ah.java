// Stands in for the obfuscated support FragmentTransaction: hands on to a real FragmentTransaction.
package android.support.v4.app;

public class ah {
	final FragmentTransaction transaction;

	public ah(FragmentTransaction transaction) {
		this.transaction = transaction;
	}

	public ah b(int containerViewId, n fragment, String tag) {
		transaction.replace(containerViewId, fragment, tag);
		return this;
	}

	public int a() {
		return transaction.commit();
	}
}
