/*
 * Builds a shared static list of Piece objects from the mobelements XML resource for one state
 * identity, and looks them up by variant. loadMobElements walks the parser in nested loops, each
 * calling next() until the END_TAG of its own element: mob-element, then renderable with its
 * animation and frame children, then collidables with rectangle children. Renderable settings are
 * packed into one flat int array that Element.parseFrames decodes from offset 0, and each
 * rectangle becomes a PhysicsBody in the piece's CollidableList. The list is static, so
 * loadMobElements must run before findMobElement, and clearMobElements sets it back to null.
 */
package unnamed;

import android.content.res.XmlResourceParser;

import com.jering.vinealley.R;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.Iterator;

public class MobElementRegistry
{
	/**
	 * Shared by every instance; null until loadMobElements runs and again after clearMobElements.
	 */
	public static ArrayList mobElements;
	
	public void clearMobElements() { mobElements = null; }
	
	public void loadMobElements(int stateIdentity)
	{
		XmlResourceParser parser = AppGlobals.context.getResources().getXml(R.xml.mobelements);
		// A new list replaces the old one, so a second load discards the pieces of the previous
		// state.
		MobElementRegistry.mobElements = new ArrayList();

		Element sprite;
		PhysicsBody collidable;

		String name, tmp;
		int eventType, variant, fitOption, layerNumber, type, mainImageIdentity, programOption, numAnimations, numFrames, groupFirstIndex, groupSize, imageIdentity, frameDuration;
		double centerX, centerY, width, height;
		int frameData[], animData[];
		int probabilities[];

		try
		{
			eventType = parser.getEventType();

			// Read every mob element listed for the given state
			while(!(eventType == XmlPullParser.END_TAG && parser.getName().equals("mob-elements")))
			{
				// The regex needs stateIdentity as a whole word, so state 2 matches "1 2 3" but
				// not "12"; unlisted elements are stepped past tag by tag by this outer loop.
				if(eventType == XmlPullParser.START_TAG && parser.getName().equals("mob-element") && parser.getAttributeValue(null, "state-identities").matches(".*\\b" + stateIdentity + "\\b.*"))
				{
					name = parser.getAttributeValue(null, "name");
					variant = Integer.parseInt(parser.getAttributeValue(null, "identity"));
					fitOption = Integer.parseInt(parser.getAttributeValue(null, "fit-option"));
					// The piece is created before its children are read so the renderable and
					// collidables below can attach to it.
					Piece mobElement = new Piece(name, variant, fitOption);

					// Read the element's renderable and collidables
					while(!(eventType == XmlPullParser.END_TAG && parser.getName().equals("mob-element")))
					{
						if(eventType == XmlPullParser.START_TAG && parser.getName().equals("renderable"))
						{
							layerNumber = Integer.parseInt(parser.getAttributeValue(null, "layerNumber"));
							type = Integer.parseInt(parser.getAttributeValue(null, "type"));
							mainImageIdentity = Registries.textures.indexOfImage(parser.getAttributeValue(null, "mainImageIdentity"));
							programOption = Integer.parseInt(parser.getAttributeValue(null, "programOption"));
							frameData = null;

							// Base frame data for the program option
							if(programOption == 0 || programOption == 1)
							{
								// Seven entries: image index, two zeros, layer, program option and
								// two -1 values.
								frameData = new int[]{mainImageIdentity, 0, 0, layerNumber, programOption, -1, -1};
							}
							else if(programOption == 6)
							{
								frameData = new int[]{mainImageIdentity, 0, 0, layerNumber, programOption, Integer.parseInt(parser.getAttributeValue(null, "")), Integer.parseInt(parser.getAttributeValue(null, "")), Integer.parseInt(parser.getAttributeValue(null, "")), -1, -1};
							}

							// numAnimations is optional; without it the base array goes to
							// parseFrames with no animation data.
							tmp = parser.getAttributeValue(null, "numAnimations");

							if(tmp != null)
							{
								numAnimations = Integer.parseInt(tmp);

								// Each resize here is followed by writes into the last slots, so
								// the code relies on resize returning the array lengthened by the
								// given count.
								frameData = Utils.resize(frameData, 1);
								frameData[frameData.length - 1] = numAnimations;

								while(!(eventType == XmlPullParser.END_TAG && parser.getName().equals("renderable")))
								{
									if(eventType == XmlPullParser.START_TAG && parser.getName().equals("animation"))
									{
										numFrames = Integer.parseInt(parser.getAttributeValue(null, "numFrames"));
										groupFirstIndex = Integer.parseInt(parser.getAttributeValue(null, "groupFirstIndex"));
										groupSize = Integer.parseInt(parser.getAttributeValue(null, "groupSize"));

										// A negative groupSize throws NegativeArraySizeException,
										// which the catch turns into a ResourceException; for
										// groupSize 1 the array is allocated but never filled.
										probabilities = new int[groupSize];

										if(groupSize > 1)
										{
											for(int h = 0; h < groupSize; h++)
												probabilities[h] = Integer.parseInt(parser.getAttributeValue(null, "probability" + (h+1)));
										}

										// Each animation extends a copy of the running frameData
										// with numFrames, one (image, duration) pair per frame,
										// then the group fields, and the result becomes the new
										// frameData, so animations accumulate in document order.
										// Example: 7 base entries plus numAnimations give 8; two
										// frames with groupSize 1 add 1 + 4 + 2, giving 15.
										animData = Utils.resize(frameData, 1);
										animData[animData.length - 1] = numFrames;

										while(!(eventType == XmlPullParser.END_TAG && parser.getName().equals("animation")))
										{
											if(eventType == XmlPullParser.START_TAG && parser.getName().equals("frame"))
											{
												// indexOfImage throws when the name is absent or no
												// texture map is loaded, so the texture map must be
												// loaded before this runs.
												imageIdentity = Registries.textures.indexOfImage(parser.getAttributeValue(null, "imageIdentity"));
												frameDuration = Integer.parseInt(parser.getAttributeValue(null, "frameTime"));

												animData = Utils.resize(animData, 2);
												animData[animData.length - 2] = imageIdentity;
												animData[animData.length - 1] = frameDuration;
											}

											eventType = parser.next();
										}

										if(groupSize > 1)
										{
											// With groupSize 3 this appends five entries:
											// groupFirstIndex, groupSize, then the three
											// probabilities in attribute order.
											frameData = Utils.resize(animData, groupSize + 2);

											frameData[frameData.length - (groupSize + 2)] = groupFirstIndex;
											frameData[frameData.length - (groupSize + 1)] = groupSize;

											for(int h = 0; h < groupSize; h++)
												frameData[frameData.length - groupSize + h] = probabilities[h];
										}
										else
										{
											frameData = Utils.resize(animData, 2);

											frameData[frameData.length - 2] = groupFirstIndex;
											frameData[frameData.length - 1] = groupSize;
										}
									}

									eventType = parser.next();
								}
							}

							// The sprite is chosen by type and decodes the whole packed array from
							// offset 0.
							sprite = Element.create(type);
							sprite.parseFrames(frameData, 0);

							mobElement.sprite = sprite;
						}

						// A separate if rather than else-if, so a collidables tag is still checked
						// on the same event after the renderable branch.
						if(eventType == XmlPullParser.START_TAG && parser.getName().equals("collidables"))
						{
							int numCollidables = Integer.parseInt(parser.getAttributeValue(null, "numCollidables"));

							mobElement.children = new CollidableList(numCollidables);

							while(!(eventType == XmlPullParser.END_TAG && parser.getName().equals("collidables")))
							{
								if(eventType == XmlPullParser.START_TAG && parser.getName().equals("rectangle"))
								{
									// Reset per rectangle so a fit option other than 0 or 1 yields
									// a zero-sized body at the origin.
									height = 0.0;
									width = 0.0;
									centerX = 0.0;
									centerY = 0.0;

									if(fitOption == 0)
									{
										height = Double.parseDouble(parser.getAttributeValue(null, ""));
										height *= Constants.scaleA;
										width = Double.parseDouble(parser.getAttributeValue(null, ""));
										width *= Constants.scaleB;

										// Horizontal values (width, centerX) use scaleB and
										// vertical ones (height, centerY) use scaleA; fit option 1
										// pairs scaleD and scaleC the same way.
										centerX = Double.parseDouble(parser.getAttributeValue(null, "centerxhu"));
										centerX *= Constants.scaleB;

										centerY = Double.parseDouble(parser.getAttributeValue(null, "centeryvu"));
										centerY *= Constants.scaleA;
									}
									else if(fitOption == 1)
									{
										height = Double.parseDouble(parser.getAttributeValue(null, ""));
										height *= Constants.scaleC;
										width = Double.parseDouble(parser.getAttributeValue(null, ""));
										width *= Constants.scaleD;

										centerX = Double.parseDouble(parser.getAttributeValue(null, "centerxhu"));
										centerX *= Constants.scaleD;

										centerY = Double.parseDouble(parser.getAttributeValue(null, "centeryvu"));
										centerY *= Constants.scaleC;
									}

									collidable = new PhysicsBody(centerX, centerY, width, height);

									mobElement.children.add(collidable);
								}

								eventType = parser.next();
							}
						}

						eventType = parser.next();
					}

					// Pieces are appended in document order, which decides which one
					// findMobElement returns when variants repeat.
					MobElementRegistry.mobElements.add(mobElement);
				}

				eventType = parser.next();
			}
		}
		catch(Exception e)
		{
			// Any parse or lookup failure, such as a missing attribute, becomes a
			// ResourceException and the cause is dropped; pieces already added stay in
			// mobElements.
			throw new ResourceException();
		}
		finally
		{
			// Runs on both success and failure, so the resource parser is always released.
			parser.close();
		}
	}
	
	/**
	 * Linear search that returns the first piece with this variant, or null if none has it; it
	 * throws NullPointerException if the list was never loaded or was cleared.
	 */
	public Piece findMobElement(int variant)
	{
		Piece mobElement = null;
		
		Iterator iterator = mobElements.iterator();
		Piece mobElementIteratee;
		
		while(iterator.hasNext())
		{
			mobElementIteratee = (Piece)iterator.next();
			
			if(mobElementIteratee.variant == variant)
			{
				mobElement = mobElementIteratee;
				break;
			}
		}
		
		return mobElement;
	}
}
