/*
 * A bean mapping that also carries the class names of a serializer factory and a deserializer
 * factory, both null until set.
 */
package org.dalsalio.home.wsSupport.osgi.bundles.axisBundle;

public class AxisCustomizingMapping extends BeanMapping{

	private String serializerFactoryClassName = null;
	private String deserializerFactoryClassName = null;
	
	public AxisCustomizingMapping(){
		super();
	}

	
	public String getSerializerFactoryClassName() {
		return serializerFactoryClassName;
	}
	public void setSerializerFactoryClassName(String serializerFactoryClassName) {
		this.serializerFactoryClassName = serializerFactoryClassName;
	}
	/**
	 * The getter is spelled getDeseriailzerFactoryClassName, so callers must use that name; it
	 * returns whatever setDeserializerFactoryClassName stored.
	 */
	public String getDeseriailzerFactoryClassName() {
		return deserializerFactoryClassName;
	}
	public void setDeserializerFactoryClassName(String deserializerFactoryClassName) {
		this.deserializerFactoryClassName = deserializerFactoryClassName;
	}

}
