package org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.ServletComponentsFillers;

/**
 * Filled one property at a time: setPropertyToFill selects a setter by element name, then
 * fillProperty writes the value through it.
 */
public abstract class Filler 
{
	protected Object target;
	protected String methodToExecute;
	
	/**
	 * 
	 * Constructor visible solo dentro del paquete, para uso de las subclases
	 * 
	 */
	Filler(Object target)
	{
		this.target = target;
		// Nothing selected yet, so fillProperty does nothing until setPropertyToFill is called.
		this.methodToExecute = null;
	}
	
	/**
	 * 
	 * Determina qué propiedad del objeto "target" es la que se rellenará
	 * 
	 */
	public abstract void setPropertyToFill(String propierty);
	
	/**
	 * 
	 * Rellena la propiedad seleccionada del objeto con el valor seleccionado
	 * 
	 */
	public abstract void fillProperty(String value);
	
	/**
	 * 
	 * Devuelve el objeto que se ha ido rellenando y que ya estará completo
	 * 
	 */
	public Object getTarget()
	{
		return this.target;
	}
}
