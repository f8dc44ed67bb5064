// Stand-in for the points-wall SDK's callback, which is not served: the SDK answers points queries
// and spends through it.
package cn.waps;

public interface UpdatePointsNotifier {
	void getUpdatePoints(String currencyName, int pointTotal);

	void getUpdatePointsFailed(String error);
}
