package buildinfo;

import dagger.internal.Preconditions;
import org.mobilenativefoundation.store.store5.Store;
import shopcredential.ShopCredentialData;
import shopcredentialremote.ShopCredentialRemoteDataSource;
import storekeys.ShopCredentialStoreKey;

public final class BuildScopeFactory {
  public static Store<ShopCredentialStoreKey, ShopCredentialData> provideBuildScope(BuildScopeModule module, ShopCredentialRemoteDataSource remote) {
    return Preconditions.checkNotNullFromProvides(module.provideBuildScope(remote));
  }
}
