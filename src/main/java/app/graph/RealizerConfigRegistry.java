/*
 * Keeps named realizer configurations in a map, builds each one by pulling typed parts out of a
 * Class-keyed map, and attaches them to node realizers. A caller fills a map from createMap and
 * passes it to addConfiguration. Later, setConfiguration takes the configuration's name, looks it
 * up, stores it on the realizer and re-runs the apply step. Part classes are resolved lazily
 * through NodeRealizer.loadClass and cached in NodeRealizer's static fields. Both getConfiguration
 * and createConfiguration read that cache, so map keys must be exactly those Class objects.
 * applyNewConfiguration bypasses the map and gives one realizer a private, unnamed configuration.
 */
package app.graph;

import app.graph.unit.UnitPart;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** 
 * Registry for adding, removing and applying named
 * {@link app.graph.RealizerConfiguration configurations} of node realizers.
 * @see app.graph.RealizerConfiguration
 */

public final class RealizerConfigRegistry {
	/**
	 * Held apart from the map: getDefaultConfiguration returns it, but requireConfiguration,
	 * setConfiguration and getConfigurationNames never see it unless a caller also registers a
	 * configuration under the same name.
	 */
	private final RealizerConfiguration defaultConfig = new RealizerConfiguration( "DEFAULT" );
	/**
	 * Maps each name to its RealizerConfiguration. A put under an existing name replaces the
	 * entry, while realizers already holding the old instance keep it.
	 */
	Map configs = new HashMap();
	/**
	 * A read-only view over the map's key set rather than a copy, so it grows and shrinks with
	 * every addConfiguration and removeConfiguration.
	 */
	Set configNames = Collections.unmodifiableSet( this.configs.keySet() );
	
	/**
	 * Creates a new, empty <code>RealizerConfigRegistry</code>.
	 * 
	 * @see RealizerConfiguration
	 */
	private RealizerConfigRegistry() {
	}
	
	private static final RealizerConfigRegistry instance = new RealizerConfigRegistry();
	
	/**
	 * Returns the one registry.
	 */
	public static RealizerConfigRegistry getInstance() {
		return instance;
	}
	
	/**
	 * Creates a map suitable for passing to the {@link #addConfiguration} method.
	 * The map is meant to associate part classes (as keys) with the part instances.
	 * @see #addConfiguration
	 * @return a new, empty map
	 */
	public Map createMap() {
		// Every call yields a fresh HashMap, so maps prepared for different configurations never
		// share entries.
		return new HashMap();
	}
	
	/**
	 * Creates a new configuration and registers it with the given <code>configName</code>.
	 * 
	 * @param configName a unique name for the configuration
	 * @param parts a map which associates (as <code>Class</code> keys) various facets ("parts") of
	 * the new configuration with instances of the corresponding part classes
	 */
	public void addConfiguration( final String configName, final Map parts ) {
		// The configuration is built before the put, so a ClassCastException from a wrongly typed
		// part leaves any earlier configuration under this name in place.
		final RealizerConfiguration newConfig = createConfiguration( configName, parts );
		configs.put( configName, newConfig );
	}
	
	/**
	 * Returns a specific part of the configuration with the given <code>configName</code>.
	 * 
	 * @param configName the name of the <code>RealizerConfiguration</code> the method uses
	 * @param partClass the class of the part that the method returns
	 * @return the part, or <code>null</code> if there is no such configuration or part class
	 */
	public Object getConfiguration( final String configName, final Class partClass ) {
		final RealizerConfiguration currentConfig = (RealizerConfiguration)configs.get( configName );
		// An unknown name gives null here rather than the exception that requireConfiguration
		// throws.
		if ( currentConfig == null ) {
			return null;
		}
		
		// Each branch loads and caches its part class on first use, then compares by identity. A
		// subclass, or a same-named class from another loader, therefore matches nothing and falls
		// through to null. The first matching branch wins: passing the class cached in
		// NodeRealizer.nodeShapePartClass fails the label-model test and returns the nodeShape
		// field.
		if ( partClass == ( NodeRealizer.labelModelPartClass == null
			? ( NodeRealizer.labelModelPartClass = NodeRealizer.loadClass(
				"s.l.lu" ) ) : NodeRealizer.labelModelPartClass ) )
		{
			return currentConfig.labelModel;
		}
		else if ( partClass == ( NodeRealizer.nodeShapePartClass == null
			? ( NodeRealizer.nodeShapePartClass = NodeRealizer.loadClass(
				"s.l.sK" ) ) : NodeRealizer.nodeShapePartClass ) )
		{
			return currentConfig.nodeShape;
		}
		else if ( partClass == ( NodeRealizer.portPartClass == null
			? ( NodeRealizer.portPartClass = NodeRealizer.loadClass(
				"s.l.MK" ) ) : NodeRealizer.portPartClass ) )
		{
			return currentConfig.port;
		}
		else if ( partClass == ( NodeRealizer.edgeStylePartClass == null
			? ( NodeRealizer.edgeStylePartClass = NodeRealizer.loadClass(
				"s.l.WG" ) ) : NodeRealizer.edgeStylePartClass ) )
		{
			return currentConfig.edgeStyle;
		}
		else if ( partClass == ( NodeRealizer.arrowPartClass == null
			? ( NodeRealizer.arrowPartClass = NodeRealizer.loadClass(
				"s.l.Vx" ) ) : NodeRealizer.arrowPartClass ) )
		{
			return currentConfig.arrow;
		}
		else if ( partClass == ( NodeRealizer.hitTesterClass == null
			? ( NodeRealizer.hitTesterClass = NodeRealizer.loadClass(
				"s.l.t" ) ) : NodeRealizer.hitTesterClass ) )
		{
			return currentConfig.hitTester;
		}
		else if ( partClass == ( NodeRealizer.fillPartClass == null
			? ( NodeRealizer.fillPartClass = NodeRealizer.loadClass(
				"s.l.Fq" ) ) : NodeRealizer.fillPartClass ) )
		{
			return currentConfig.fill;
		}
		else if ( partClass == ( NodeRealizer.positionPartClass == null
			? ( NodeRealizer.positionPartClass = NodeRealizer.loadClass(
				"s.l.Me" ) ) : NodeRealizer.positionPartClass ) )
		{
			return currentConfig.position;
		}
		else if ( partClass == ( NodeRealizer.sizePartClass == null
			? ( NodeRealizer.sizePartClass = NodeRealizer.loadClass(
				"s.l.I" ) ) : NodeRealizer.sizePartClass ) )
		{
			return currentConfig.size;
		}
		else if ( partClass == ( NodeRealizer.constraintPartClass == null
			? ( NodeRealizer.constraintPartClass = NodeRealizer.loadClass(
				"s.l.V6" ) ) : NodeRealizer.constraintPartClass ) )
		{
			return currentConfig.constraint;
		}
		else if ( partClass == ( NodeRealizer.strokePartClass == null
			? ( NodeRealizer.strokePartClass = NodeRealizer.loadClass(
				"s.l.xz" ) ) : NodeRealizer.strokePartClass ) )
		{
			return currentConfig.stroke;
		}
		else if ( partClass == ( NodeRealizer.unitPartClass == null
			? ( NodeRealizer.unitPartClass = NodeRealizer.loadClass(
				"s.l.W.U" ) ) : NodeRealizer.unitPartClass ) )
		{
			return currentConfig.unitPart;
		}
		else if ( partClass == ( NodeRealizer.selectionPartClass == null
			? ( NodeRealizer.selectionPartClass = NodeRealizer.loadClass( 
				"s.l.lz" ) ) : NodeRealizer.selectionPartClass ) )
		{
			return currentConfig.selection;
		}
		else if ( partClass == ( NodeRealizer.contextPartClass == null
			? ( NodeRealizer.contextPartClass = NodeRealizer.loadClass( 
				"s.l.s6" ) ) : NodeRealizer.contextPartClass ) )
		{
			return currentConfig.context;
		}
		else if ( partClass == ( NodeRealizer.listenerPartClass == null
			? ( NodeRealizer.listenerPartClass = NodeRealizer.loadClass( 
				"s.l.tK" ) ) : NodeRealizer.listenerPartClass ) )
		{
			return currentConfig.listener;
		}
		else if ( partClass == ( NodeRealizer.valuePartClass == null
			? ( NodeRealizer.valuePartClass = NodeRealizer.loadClass( 
				"s.l.lk" ) ) : NodeRealizer.valuePartClass ) )
		{
			return currentConfig.value;
		}
		else if ( partClass == ( NodeRealizer.extraPartClass == null
				? ( NodeRealizer.extraPartClass = NodeRealizer.loadClass( 
					"s.l.Mz" ) ) : NodeRealizer.extraPartClass ) )
		{
			return currentConfig.extra;
		}
		
		// Reached for any class outside the seventeen handled ones. A null from a matched branch
		// instead means the configuration was built without that part.
		return null;
	}
	
	/**
	 * Returns the default configuration.
	 */
	RealizerConfiguration getDefaultConfiguration() {
		return this.defaultConfig;
	}
	
	/** 
	 * Returns the {@link RealizerConfiguration}
	 * registered with the <code>configName</code>.
	 * @throws IllegalArgumentException if no configuration is registered with that name
	 */
	RealizerConfiguration requireConfiguration( final String configName ) {
		final RealizerConfiguration currentConfig = (RealizerConfiguration)configs.get( configName );
		// A missing name is an error here. The message quotes the name, so a null name shows as
		// "null".
		if ( currentConfig == null ) {
			throw new IllegalArgumentException(
				"Given configuration for GenericNodeRealizer does not exist: " 
				+ "\"" + configName + "\"" );
		}
		
		return currentConfig;
	}
	
	/**
	 * Applies a configuration with a specific name to a specific node.
	 * @param realizer the node realizer to use the config
	 * @param configName the name of the configuration to apply
	 */
	public void setConfiguration( final NodeRealizer realizer, final String configName ) {
		// The lookup comes first, so an unknown name throws before the realizer is touched.
		final RealizerConfiguration currentConfig = requireConfiguration( configName );
		// Applying the instance the realizer already holds is skipped, so context, state and
		// layout are not recomputed. After a remove and re-add under the same name the map holds a
		// new instance, which does trigger a full re-apply.
		if ( realizer.configuration != currentConfig ) {
			realizer.configuration = currentConfig;
			applyConfiguration( realizer );
		}
	}
	
    /**
     * Returns the currently registered configuration names.
     */   
	public Set getConfigurationNames() {
		// The same view object is returned on every call, and it cannot be used to add or remove
		// names.
		return configNames;
	}
	
	/**
	 * Deletes a configuration with a specific name.
	 * @param configName the name of the configuration to remove
	 */
	public void removeConfiguration( final String configName ) {
		// Realizers already using the removed configuration keep their reference and are not
		// re-applied. An unknown name changes nothing.
		configs.remove( configName );
	}
	
	/**
	 * This apply step serves both named and unnamed configurations. The context part, when
	 * present, runs against the realizer first, then updateState and updateLayout follow in that
	 * order. Callers must store the new configuration on the realizer beforehand, since it is read
	 * back from realizer.configuration.
	 */
	static void applyConfiguration( final NodeRealizer realizer ) {
		final ContextPart contextPart = realizer.configuration.context;
		if ( contextPart != null ) {
			contextPart.apply( realizer );
		}
			
		realizer.updateState();
		realizer.updateLayout();
	}
	
	/**
	 * Configures a specific node with a new configuration. 
	 */
	static void applyNewConfiguration( final NodeRealizer realizer, final String name, final Map parts ) {
		// The configuration is built but never put into the map, so it is absent from
		// getConfigurationNames and cannot be reached by name. With no identity check, every call
		// re-applies.
		final RealizerConfiguration newConf = createConfiguration( name, parts );
		realizer.configuration = newConf;
		
		applyConfiguration( realizer );
	}
	
	/**
	 * Creates a new configuration from the information given in the <code>Map</code> parts.
	 * @param name the name of the new configuration
	 * @param parts the parts of the configuration
	 */
	private static RealizerConfiguration createConfiguration( final String name, final Map parts ) {
		// parts must be non-null, and each field is read from it by its cached Class key. A
		// missing key leaves the field null, keys for other classes are ignored, and a value not
		// of the expected part type throws ClassCastException. The map is read only once, so later
		// edits to it do not reach this configuration.
		final RealizerConfiguration newConf = new RealizerConfiguration( name );
		
		newConf.labelModel = (LabelModelPart)parts.get( NodeRealizer.labelModelPartClass == null ? (NodeRealizer.labelModelPartClass = NodeRealizer.loadClass("s.l.lu")) : NodeRealizer.labelModelPartClass );
		newConf.nodeShape = (NodeShapePart)parts.get( NodeRealizer.nodeShapePartClass == null ? (NodeRealizer.nodeShapePartClass = NodeRealizer.loadClass("s.l.sK")) : NodeRealizer.nodeShapePartClass );
		newConf.port = (PortPart)parts.get( NodeRealizer.portPartClass == null ? (NodeRealizer.portPartClass = NodeRealizer.loadClass("s.l.MK")) : NodeRealizer.portPartClass );
		newConf.edgeStyle = (EdgeStylePart)parts.get( NodeRealizer.edgeStylePartClass == null ? (NodeRealizer.edgeStylePartClass = NodeRealizer.loadClass("s.l.WG")) : NodeRealizer.edgeStylePartClass );
		newConf.arrow = (ArrowPart)parts.get( NodeRealizer.arrowPartClass == null ? (NodeRealizer.arrowPartClass = NodeRealizer.loadClass("s.l.Vx")) : NodeRealizer.arrowPartClass );
		newConf.hitTester = (HitTester)parts.get( NodeRealizer.hitTesterClass == null ? (NodeRealizer.hitTesterClass = NodeRealizer.loadClass("s.l.t")) : NodeRealizer.hitTesterClass );
		newConf.fill = (FillPart)parts.get( NodeRealizer.fillPartClass == null ? (NodeRealizer.fillPartClass = NodeRealizer.loadClass("s.l.Fq")) : NodeRealizer.fillPartClass );
		newConf.position = (PositionPart)parts.get( NodeRealizer.positionPartClass == null ? (NodeRealizer.positionPartClass = NodeRealizer.loadClass("s.l.Me")) : NodeRealizer.positionPartClass );
		newConf.size = (SizePart)parts.get( NodeRealizer.sizePartClass == null ? (NodeRealizer.sizePartClass = NodeRealizer.loadClass("s.l.I")) : NodeRealizer.sizePartClass );
		newConf.constraint = (ConstraintPart)parts.get( NodeRealizer.constraintPartClass == null ? (NodeRealizer.constraintPartClass = NodeRealizer.loadClass("s.l.V6")) : NodeRealizer.constraintPartClass );
		newConf.stroke = (StrokePart)parts.get( NodeRealizer.strokePartClass == null ? (NodeRealizer.strokePartClass = NodeRealizer.loadClass("s.l.xz")) : NodeRealizer.strokePartClass );
		newConf.unitPart = (UnitPart)parts.get( NodeRealizer.unitPartClass == null ? (NodeRealizer.unitPartClass = NodeRealizer.loadClass("s.l.W.U")) : NodeRealizer.unitPartClass );
		newConf.selection = (SelectionPart)parts.get( NodeRealizer.selectionPartClass == null ? (NodeRealizer.selectionPartClass = NodeRealizer.loadClass("s.l.lz")) : NodeRealizer.selectionPartClass );
		newConf.context = (ContextPart)parts.get( NodeRealizer.contextPartClass == null ? (NodeRealizer.contextPartClass = NodeRealizer.loadClass("s.l.s6")) : NodeRealizer.contextPartClass );
		newConf.listener = (ListenerPart)parts.get( NodeRealizer.listenerPartClass == null ? (NodeRealizer.listenerPartClass = NodeRealizer.loadClass("s.l.tK")) : NodeRealizer.listenerPartClass );
		newConf.value = (ValuePart)parts.get( NodeRealizer.valuePartClass == null ? (NodeRealizer.valuePartClass = NodeRealizer.loadClass("s.l.lk")) : NodeRealizer.valuePartClass );
		newConf.extra = (ExtraPart)parts.get( NodeRealizer.extraPartClass == null ? (NodeRealizer.extraPartClass = NodeRealizer.loadClass("s.l.Mz")) : NodeRealizer.extraPartClass );
		
		return newConf;
	}
}
