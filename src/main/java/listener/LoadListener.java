/*
 * Receives a load's success flag and its parsed items as a raw list.
 */
package listener;

import java.util.ArrayList;

public interface LoadListener {
   void onDataLoaded(boolean success, ArrayList list);
}
