// Stand-in for Inventory Profiles Next's @IPNIgnore.
package org.anti_ad.mc.ipn.api;

public @interface IPNIgnore {
}
