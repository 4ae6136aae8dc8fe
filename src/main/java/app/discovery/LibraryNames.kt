/*
 * Gives ComponentDiscovery a subclass that adds nothing and passes context and kind straight on.
 */
package app.discovery

// Minified name of this package's ComponentDiscovery (a copy of Firebase's component discovery),
// as DatabaseProvider makes it.

import android.content.Context

class c_2(context: Context, kind: Int) : ComponentDiscovery(context, kind)
