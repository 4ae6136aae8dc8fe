/*
 * Turns the meta-data of this app's MlKitComponentDiscoveryService declaration into a list of kc
 * objects. It also looks up at most one usable credential provider class named in service
 * meta-data. discoverRegistrars gets the bundle through getMlKitComponentDiscoveryServiceMetadata,
 * keeps only keys marked as registrars, and strips the prefix to get class names.
 * findCredentialProvider builds each named class reflectively with the stored context and returns
 * the single one that reports itself available.
 */
package app.discovery

import app.gallery.ui.kc
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.BaseBundle
import android.util.Log
import com.google.mlkit.common.internal.MlKitComponentDiscoveryService
import p3.k_2
import java.util.ArrayList

public open class ComponentDiscovery {

  public val context: Context

  public constructor(context: Context, kind: Int) {
    this.context = context
  }

  public constructor(context: Context, options: DiscoveryOptions) {
    this.context = context
  }

  /**
   * Returns an empty list, never null, when the meta-data cannot be read. Example: key
   * "com.google.firebase.components:com.example.FooRegistrar" with value COMPONENT_REGISTRAR
   * yields "com.example.FooRegistrar". Entries with any other value or key prefix are ignored.
   */
  public fun discoverRegistrars(): ArrayList<kc> {
    val componentRegistrars = ArrayList<kc>()
    val discoveredComponentNames: List<String>
    val metadata = getMlKitComponentDiscoveryServiceMetadata()
    if (metadata == null) {
      Log.w(TAG, "Could not retrieve metadata, returning empty list of registrars.")
      discoveredComponentNames = emptyList()
    } else {
      val names = ArrayList<String>()
      discoveredComponentNames = names
      for (key in metadata.keySet()) {
        if (COMPONENT_REGISTRAR == metadata[key] && key.startsWith(COMPONENT_PREFIX)) {
          names.add(key.substring(COMPONENT_PREFIX.length))
        }
      }
    }

    for (componentFactoryClassName in discoveredComponentNames) {
      // Each kept name is wrapped as kc(2, name), in the order the bundle's key set yields them.
      componentRegistrars.add(kc(2, componentFactoryClassName))
    }

    return componentRegistrars
  }

  /**
   * Returns null in four cases: the context has no PackageManager, the service has no info, the
   * name is not found, or no meta-data is declared. Only NameNotFoundException is caught, so other
   * exceptions propagate.
   */
  private fun getMlKitComponentDiscoveryServiceMetadata(): BaseBundle? {
    var metadata: BaseBundle? = null
    try {
      val packageManager = context.packageManager
      if (packageManager == null) {
        Log.w(TAG, "Context has no PackageManager.")
      } else {
        // The ComponentName takes its package from the context, so the service must be declared in
        // this app's own manifest.
        val mlKitComponentDiscoveryServiceComponentName = ComponentName(context, MlKitComponentDiscoveryService::class.javaObjectType)
        val mlKitComponentDiscoveryServiceInfo = packageManager.getServiceInfo(mlKitComponentDiscoveryServiceComponentName, PackageManager.GET_META_DATA)
        if (mlKitComponentDiscoveryServiceInfo == null) {
          Log.w(TAG, MlKitComponentDiscoveryService::class.javaObjectType.toString() + " has no service info.")
        } else {
          metadata = mlKitComponentDiscoveryServiceInfo.metaData
        }
      }
    } catch (e: PackageManager.NameNotFoundException) {
      Log.w(TAG, "Application info not found.")
    }

    return metadata
  }

  /**
   * Collects the CREDENTIAL_PROVIDER_KEY meta-data string of every service in this package and
   * turns the list into class names with p9.l_2.I. Returns null when that yields none, or when no
   * candidate is available.
   */
  fun findCredentialProvider(): k_2? {
    var found: k_2? = null
    val ctx = context
    val pm = ctx.packageManager
    // This call sits outside any try, so a NameNotFoundException here reaches the caller.
    val packageInfo = pm.getPackageInfo(ctx.packageName, PackageManager.GET_META_DATA or PackageManager.GET_SERVICES)
    val keys = mutableListOf<String>()
    packageInfo.services?.forEach { serviceInfo ->
      serviceInfo.metaData?.getString("androidx.credentials.CREDENTIAL_PROVIDER_KEY")?.let { keys.add(it) }
    }
    val classNames: List<String> = p9.l_2.I(keys)
    if (classNames.isEmpty()) {
      return null
    }
    for (className in classNames) {
      // runCatching swallows any failure to load, construct, cast or query a candidate, and that
      // candidate is skipped. Because runCatching is inline, the return inside the lambda leaves
      // the whole method.
      runCatching {
        val provider = Class.forName(className)
          .getConstructor(Context::class.java).newInstance(ctx) as k_2
        if (provider.isAvailableOnDevice()) {
          // A second available provider means no provider is used at all.
          if (found != null) {
            Log.i("CredProviderFactory", "Only one active OEM CredentialProvider allowed")
            return null
          }
          found = provider
        }
      }
    }
    return found
  }

  companion object {
    private val TAG = "ComponentDiscovery"

    private val COMPONENT_REGISTRAR = "com.google.firebase.components.ComponentRegistrar"

    private val COMPONENT_PREFIX = "com.google.firebase.components:"
  }
}
