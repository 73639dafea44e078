/*
 * Keeps a registry of named routing profiles, each bundling up to sixteen handler objects keyed by
 * handler class, plus a default profile holding only a bend handler and a path calculator. Handler
 * classes are resolved by name through RoutingGraph.loadClass and cached in static RoutingGraph
 * fields; a class is loaded only while its field is still null, and every method here shares those
 * fields. A caller builds a map with getHandlerMap, adds or replaces entries, and registers it
 * with createProfile. It then switches a graph to the profile with applyProfile, while getHandler
 * reads single handlers back and removeProfile drops names.
 */
package app.graph;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ProfileManager {

  /**
   * Never put into profiles, so no profile name reaches it; the constructor fills only its bend
   * handler and path calculator, the two slots createProfile requires.
   */
  private final RoutingProfile defaultProfile = new RoutingProfile("DEFAULT");

  /**
   * Maps profile name to RoutingProfile; createProfile puts into it, so registering an existing
   * name replaces the earlier profile.
   */
  Map profiles;
  /**
   * Read-only live view of the keys of profiles: it reflects later creates and removals, and
   * callers cannot add or remove names through it.
   */
  Set profileNames;

  /**
   * Only code inside this class can create instances.
   */
  private ProfileManager() {
    this.defaultProfile.bendHandler = new DefaultBendHandler();
    this.defaultProfile.pathCalculator = new DefaultPathCalculator();
    this.profiles = new HashMap();
    // Built once over this map's key set, so it follows this map object and not any map later
    // assigned to profiles.
    this.profileNames = Collections.unmodifiableSet(this.profiles.keySet());
  }

  private static final ProfileManager instance = new ProfileManager();

  /**
   * Returns the one manager.
   */
  public static ProfileManager getInstance() {
    return instance;
  }

  /**
   * Returns a new mutable map seeded with a fresh DefaultBendHandler and DefaultPathCalculator,
   * keyed by their resolved handler classes, which is exactly the minimum createProfile accepts;
   * each call builds new instances, so profiles made from separate calls share no handler objects.
   */
  public Map getHandlerMap() {
    Map m = new HashMap();
    // Resolve the class key only on first use; later calls reuse the cached field.
    if(RoutingGraph.bendHandlerClass == null) {
      RoutingGraph.bendHandlerClass = RoutingGraph.loadClass("s.l.Ga");
    }

    m.put(RoutingGraph.bendHandlerClass, new DefaultBendHandler());

    // Same lazy resolution for the path calculator key, shared with createProfile and getHandler.
    if(RoutingGraph.pathCalculatorClass == null) {
      RoutingGraph.pathCalculatorClass = RoutingGraph.loadClass("s.l.l8");
    }

    m.put(RoutingGraph.pathCalculatorClass, new DefaultPathCalculator());
    return m;
  }

  /**
   * Builds a profile by fetching each slot from handlerMap with its class as key and casting it to
   * the slot's type, so a value of the wrong type fails with ClassCastException and a missing key
   * leaves that slot null. Only the path calculator and bend handler are required; if either is
   * null an IllegalArgumentException is thrown before the profile is stored, leaving any existing
   * profile of that name untouched. On success the profile is put under profileName, replacing one
   * already there.
   */
  public void createProfile(String profileName, Map handlerMap) {
    RoutingProfile profile = new RoutingProfile(profileName);

    // Each class key is resolved just before the slot that needs it, so this method may load
    // classes that getHandlerMap never touches.
    if(RoutingGraph.obstacleHandlerClass == null) {
      RoutingGraph.obstacleHandlerClass = RoutingGraph.loadClass("s.l.MI");
    }

    profile.obstacleHandler = (ObstacleHandler)handlerMap.get(RoutingGraph.obstacleHandlerClass);
    if(RoutingGraph.connectorHandlerClass == null) {
      RoutingGraph.connectorHandlerClass = RoutingGraph.loadClass("s.l.MW");
    }

    profile.connectorHandler = (ConnectorHandler)handlerMap.get(RoutingGraph.connectorHandlerClass);
    if(RoutingGraph.labelHandlerClass == null) {
      RoutingGraph.labelHandlerClass = RoutingGraph.loadClass("s.l.M0");
    }

    profile.labelHandler = (LabelHandler)handlerMap.get(RoutingGraph.labelHandlerClass);
    if(RoutingGraph.portHandlerClass == null) {
      RoutingGraph.portHandlerClass = RoutingGraph.loadClass("s.l.xM");
    }

    profile.portHandler = (PortHandler)handlerMap.get(RoutingGraph.portHandlerClass);
    if(RoutingGraph.routeHandlerClass == null) {
      RoutingGraph.routeHandlerClass = RoutingGraph.loadClass("s.l.lr");
    }

    profile.routeHandler = (RouteHandler)handlerMap.get(RoutingGraph.routeHandlerClass);
    if(RoutingGraph.pathCalculatorClass == null) {
      RoutingGraph.pathCalculatorClass = RoutingGraph.loadClass("s.l.l8");
    }

    profile.pathCalculator = (PathCalculator)handlerMap.get(RoutingGraph.pathCalculatorClass);
    if(RoutingGraph.routeCostHandlerClass == null) {
      RoutingGraph.routeCostHandlerClass = RoutingGraph.loadClass("s.l.Mk");
    }

    profile.routeCostHandler = (RouteCostHandler)handlerMap.get(RoutingGraph.routeCostHandlerClass);
    if(RoutingGraph.shapeHandlerClass == null) {
      RoutingGraph.shapeHandlerClass = RoutingGraph.loadClass("s.l.Md");
    }

    profile.shapeHandler = (ShapeHandler)handlerMap.get(RoutingGraph.shapeHandlerClass);
    if(RoutingGraph.shapeBoundsHandlerClass == null) {
      RoutingGraph.shapeBoundsHandlerClass = RoutingGraph.loadClass("s.l.Mp");
    }

    profile.shapeBoundsHandler = (ShapeBoundsHandler)handlerMap.get(RoutingGraph.shapeBoundsHandlerClass);
    if(RoutingGraph.spacingHandlerClass == null) {
      RoutingGraph.spacingHandlerClass = RoutingGraph.loadClass("s.l.MM");
    }

    profile.spacingHandler = (SpacingHandler)handlerMap.get(RoutingGraph.spacingHandlerClass);
    if(RoutingGraph.bendHandlerClass == null) {
      RoutingGraph.bendHandlerClass = RoutingGraph.loadClass("s.l.Ga");
    }

    profile.bendHandler = (BendHandler)handlerMap.get(RoutingGraph.bendHandlerClass);
    if(RoutingGraph.connectionRouterClass == null) {
      RoutingGraph.connectionRouterClass = RoutingGraph.loadClass("s.l.Gq");
    }

    profile.connectionRouter = (ConnectionRouter)handlerMap.get(RoutingGraph.connectionRouterClass);
    if(RoutingGraph.shapeRouterClass == null) {
      RoutingGraph.shapeRouterClass = RoutingGraph.loadClass("s.l.Gm");
    }

    profile.shapeRouter = (ShapeRouter)handlerMap.get(RoutingGraph.shapeRouterClass);
    if(RoutingGraph.profileListenerClass == null) {
      RoutingGraph.profileListenerClass = RoutingGraph.loadClass("s.l.Gt");
    }

    // A listener stored here is what applyProfile notifies when a graph switches to this
    // profile.
    profile.profileListener = (ProfileListener)handlerMap.get(RoutingGraph.profileListenerClass);
    if(RoutingGraph.nodeSelectionClass == null) {
      RoutingGraph.nodeSelectionClass = RoutingGraph.loadClass("s.l.tl");
    }

    profile.nodeSelection = (NodeSelection)handlerMap.get(RoutingGraph.nodeSelectionClass);
    if(RoutingGraph.routeFinderClass == null) {
      RoutingGraph.routeFinderClass = RoutingGraph.loadClass("s.l.jt");
    }

    profile.routeFinder = (RouteFinder)handlerMap.get(RoutingGraph.routeFinderClass);
    // The two required slots are checked only after every lookup, so all class keys have been
    // resolved even when validation fails.
    if(profile.pathCalculator == null) {
      throw new IllegalArgumentException("Need PathCalculator instance!");
    }

    if(profile.bendHandler == null) {
      throw new IllegalArgumentException("Need BendHandler instance!");
    }

    // Reached only when both required handlers are present.
    profiles.put(profileName, profile);
  }

  /**
   * Returns the handler stored in the named profile for handlerClass, or null if the profile does
   * not exist, the class matches no key, or the matching slot is empty. Classes are compared by
   * identity against each resolved key in a fixed order, so a subclass or superclass of a key
   * never matches. For example, passing the path calculator key returns profile.pathCalculator
   * after resolving at most the six keys up to and including it.
   */
  public Object getHandler(String profileName, Class handlerClass) {
    RoutingProfile profile = (RoutingProfile)profiles.get(profileName);
    if(profile == null) {
      return null;
    } else {
      if(RoutingGraph.obstacleHandlerClass == null) {
        RoutingGraph.obstacleHandlerClass = RoutingGraph.loadClass("s.l.MI");
      }

      if(handlerClass == RoutingGraph.obstacleHandlerClass) {
        return profile.obstacleHandler;
      }

      if(RoutingGraph.connectorHandlerClass == null) {
        RoutingGraph.connectorHandlerClass = RoutingGraph.loadClass("s.l.MW");
      }

      if(handlerClass == RoutingGraph.connectorHandlerClass) {
        return profile.connectorHandler;
      }

      if(RoutingGraph.labelHandlerClass == null) {
        RoutingGraph.labelHandlerClass = RoutingGraph.loadClass("s.l.M0");
      }

      if(handlerClass == RoutingGraph.labelHandlerClass) {
        return profile.labelHandler;
      }

      if(RoutingGraph.portHandlerClass == null) {
        RoutingGraph.portHandlerClass = RoutingGraph.loadClass("s.l.xM");
      }

      if(handlerClass == RoutingGraph.portHandlerClass) {
        return profile.portHandler;
      }

      if(RoutingGraph.routeHandlerClass == null) {
        RoutingGraph.routeHandlerClass = RoutingGraph.loadClass("s.l.lr");
      }

      if(handlerClass == RoutingGraph.routeHandlerClass) {
        return profile.routeHandler;
      }

      if(RoutingGraph.pathCalculatorClass == null) {
        RoutingGraph.pathCalculatorClass = RoutingGraph.loadClass("s.l.l8");
      }

      if(handlerClass == RoutingGraph.pathCalculatorClass) {
        return profile.pathCalculator;
      }

      if(RoutingGraph.routeCostHandlerClass == null) {
        RoutingGraph.routeCostHandlerClass = RoutingGraph.loadClass("s.l.Mk");
      }

      if(handlerClass == RoutingGraph.routeCostHandlerClass) {
        return profile.routeCostHandler;
      }

      if(RoutingGraph.shapeHandlerClass == null) {
        RoutingGraph.shapeHandlerClass = RoutingGraph.loadClass("s.l.Md");
      }

      if(handlerClass == RoutingGraph.shapeHandlerClass) {
        return profile.shapeHandler;
      }

      if(RoutingGraph.shapeBoundsHandlerClass == null) {
        RoutingGraph.shapeBoundsHandlerClass = RoutingGraph.loadClass("s.l.Mp");
      }

      if(handlerClass == RoutingGraph.shapeBoundsHandlerClass) {
        return profile.shapeBoundsHandler;
      }

      if(RoutingGraph.spacingHandlerClass == null) {
        RoutingGraph.spacingHandlerClass = RoutingGraph.loadClass("s.l.MM");
      }

      if(handlerClass == RoutingGraph.spacingHandlerClass) {
        return profile.spacingHandler;
      }

      if(RoutingGraph.bendHandlerClass == null) {
        RoutingGraph.bendHandlerClass = RoutingGraph.loadClass("s.l.Ga");
      }

      if(handlerClass == RoutingGraph.bendHandlerClass) {
        return profile.bendHandler;
      }

      if(RoutingGraph.connectionRouterClass == null) {
        RoutingGraph.connectionRouterClass = RoutingGraph.loadClass("s.l.Gq");
      }

      if(handlerClass == RoutingGraph.connectionRouterClass) {
        return profile.connectionRouter;
      }

      if(RoutingGraph.shapeRouterClass == null) {
        RoutingGraph.shapeRouterClass = RoutingGraph.loadClass("s.l.Gm");
      }

      if(handlerClass == RoutingGraph.shapeRouterClass) {
        return profile.shapeRouter;
      }

      if(RoutingGraph.profileListenerClass == null) {
        RoutingGraph.profileListenerClass = RoutingGraph.loadClass("s.l.Gt");
      }

      if(handlerClass == RoutingGraph.profileListenerClass) {
        return profile.profileListener;
      }

      if(RoutingGraph.nodeSelectionClass == null) {
        RoutingGraph.nodeSelectionClass = RoutingGraph.loadClass("s.l.tl");
      }

      if(handlerClass == RoutingGraph.nodeSelectionClass) {
        return profile.nodeSelection;
      }

      if(RoutingGraph.routeFinderClass == null) {
        RoutingGraph.routeFinderClass = RoutingGraph.loadClass("s.l.jt");
      }

      if(handlerClass == RoutingGraph.routeFinderClass) {
        return profile.routeFinder;
      } else {
        // No key matched, even though every class key has now been resolved.
        return null;
      }
    }
  }

  /**
   * Returns the instance held by this manager, not a copy, so changes to its slots are seen
   * through every later call.
   */
  RoutingProfile getDefaultProfile() {
    return this.defaultProfile;
  }

  /**
   * Switches graph to the named profile; an unknown name throws IllegalArgumentException with no
   * change. When the graph already holds that same profile object nothing further happens, so
   * neither the listener nor refresh runs.
   */
  public void applyProfile(RoutingGraph graph, String profileName) {
    RoutingProfile profile = (RoutingProfile)this.profiles.get(profileName);
    if(profile == null) {
      throw new IllegalArgumentException();
    } else if(RoutingGraph.getProfile(graph) != profile) {
      RoutingGraph.setProfile(graph, profile);
      // The newly set profile's listener is the one notified, and it runs before the graph
      // refreshes.
      if(RoutingGraph.getProfile(graph).profileListener != null) {
        RoutingGraph.getProfile(graph).profileListener.onProfileChanged(graph);
      }

      graph.refresh();
      if(BuildFlags.enabled) {
        throw new IllegalArgumentException();
      }
    }
  }

  /**
   * Returns the shared view, not a snapshot; iterating it while profiles are created or removed
   * can fail, as with any HashMap key view.
   */
  public Set getProfileNames() {
    return this.profileNames;
  }

  /**
   * Removing an unknown name does nothing; a removed name also disappears from getProfileNames at
   * once.
   */
  public void removeProfile(String profileName) {
    this.profiles.remove(profileName);
  }

}
