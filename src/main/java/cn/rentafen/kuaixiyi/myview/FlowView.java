/*
 * A FlowHost that can be attached to a ViewFlow and padded.
 */
package cn.rentafen.kuaixiyi.myview;

public interface FlowView extends FlowHost {
	void setViewFlow(ViewFlow view);

	void setPadding(int left, int top, int right, int bottom);
}
