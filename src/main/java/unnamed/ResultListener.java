/*
 * Callback that receives a single ResultData2 through onResult.
 */
package unnamed;

public interface ResultListener
{
	void onResult(final ResultData2 result);
}
