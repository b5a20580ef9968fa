package org.dalsalio.home.wsSupport.osgi.bundles.axisBundle;

/**
 * One init-param of a servlet declaration, written by ServletInitParamFiller: a name and a value,
 * as a GenericParam.
 */
public class ServletInitParam extends GenericParam
{
}
