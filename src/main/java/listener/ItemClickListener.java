/*
 * Receives a tap by position, and a reward outcome by position and type.
 */
package listener;

public interface ItemClickListener {
   void onItemSelected(int position);

   void onRewardResult(int position, String type);
}
