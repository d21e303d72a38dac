/*
 * Package fragment for built-in declarations that passes its module context, storage manager,
 * proto, package source and container source unchanged to PackageFragmentBase and also acts as a
 * ClassDataProvider; its only own behaviour is a descriptive toString.
 */
package builtins;

import proto.PackageProto;

import packages.PackageSource;

import containers.ContainerSource;

import modules.ModuleContext;

import app.dispatch2.PackageFragmentBase;

import storage.PasswordToggleOwner;

import app.nodes.DescriptorRenderer;

import provider.ClassDataProvider;

public final class BuiltinsPackageFragment extends PackageFragmentBase implements ClassDataProvider {
	public BuiltinsPackageFragment(ModuleContext moduleContext, PasswordToggleOwner storageManager, PackageProto proto, PackageSource packageSource, ContainerSource containerSource) {
		super(moduleContext, storageManager, proto, packageSource, containerSource);
	}

	@Override
	public final String toString() {
		// Combines the inherited fqName with the renderer's text for this fragment, so a log line
		// identifies both the package and the fragment.
		return "builtins package fragment for " + this.fqName + " from " + DescriptorRenderer.render(this);
	}
}
