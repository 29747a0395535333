// Stand-in: vivo's SDK is in no registry.
package com.vivo.mobilead.model;

public class VLocation {
}
